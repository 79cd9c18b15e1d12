/*
 * One title/content row in the agreement dialog list; the constructor takes the title first.
 */
package com.cysano.common.feedback.model;

public class FeedbackItem {
    public String content;
    public String title;

    public FeedbackItem(String title, String content) {
        this.content = content;
        this.title = title;
    }
}
