/*
 * Callback a host activity implements so that a BackHandledFragment can report itself as the
 * current back-press handler.
 */
package com.cyrifen.logodesign.Fragment;

public interface BackHandledInterface {
    //处理回退事件接口，设置当前需要处理回退事件的Fragment
    public abstract void setSelectedFragment(BackHandledFragment backHandledFragment);
}
