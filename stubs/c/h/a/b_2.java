package c.h.a;

/**
 * Stand-in for the listener of the maker's banner-ad loader (see com.cysano.common.a_2): the ad
 * events, each with the ad channel. The stand-in loader never raises them.
 */
public interface b_2 {
    void a(int channel);

    void d(int channel);

    void g(int channel);

    void i(int channel);

    void n(int channel);
}
