/*
 * An immutable holder for one message row. The constructor sets all five fields once and the
 * getters only return them; there is no validation, so a null address or body passes through
 * unchanged.
 */
package common.android.app.utils.model;

/**
 * One row of the SMS content provider.
 */
public class SmsInfo {

	private final long id;
	private final String address;
	private final String body;
	private final long date;
	private final int type;

	public SmsInfo(long id, String address, String body, long date, int type) {
		this.id = id;
		this.address = address;
		this.body = body;
		this.date = date;
		this.type = type;
	}

	public long getId() {
		return id;
	}

	public String getAddress() {
		return address;
	}

	public String getBody() {
		return body;
	}

	public long getDate() {
		return date;
	}

	public int getType() {
		return type;
	}
}
