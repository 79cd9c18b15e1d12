/*
 * A checked exception that wraps an IabResult, taking its message from that result and optionally
 * a cause. Every constructor funnels into the (IabResult, Exception) form, which stores the result
 * for getResult.
 */
package com.cyrifen.logodesign.gputils;

/**
 *处理IAB异常时，需要返回IAB结果和IAB结果
 *错误代码。这个异常只是简单的捕获方法
 */
public class IabResultException extends Exception  {
    IabResult result;

    public IabResultException(IabResult r) {
        this(r, null);
    }
    public IabResultException(int response, String message) {
        this(new IabResult(response, message));
    }
    /**
     * r must be non-null, because its message is read before the result is stored.
     */
    public IabResultException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }
    public IabResultException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** 返回失败的IAB结果 */
    public IabResult getResult() { return result; }
}
