package com.cysano.common;

public class CommonStringIds {
    public static final int PRIVACY_POLICY_TITLE = R.string.privacy_policy_title;
    public static final int USER_AGREEMENT_TITLE = R.string.user_agreement_title;
    public static final int STORAGE_PERMISSION_MESSAGE = R.string.storage_permission_message;
    public static final int LOCATION_PERMISSION_MESSAGE = R.string.location_permission_message;
}
