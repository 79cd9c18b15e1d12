/*
 * Requests one runtime permission through RxPermissions and reports the outcome to a
 * ResultCallback, together with the caller's request code. A permission that is already granted is
 * reported as true at once. A denied one is either reported as false straight away, when a Boolean
 * stored in SharedPrefs under the permission name is true, or leads to a ConfirmDialog whose
 * message showRationale picks per permission. The dialog's optional checkbox writes that same
 * stored flag, so ticking it makes later denials skip the dialog. The confirm button opens the
 * app's system settings page.
 */
package com.cysano.common.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cysano.common.R;
import com.cysano.common.Constants;
import com.cysano.common.callback.ResultCallback;
import com.cysano.common.feedback.dialog.ConfirmDialog;

public class PermissionUtil {
    public static void requestPermission(FragmentActivity activity, String permission, int requestCode, ResultCallback callback, boolean showCheckBox) {
        // The RxPermissions request runs only when the permission is not yet granted; otherwise
        // the callback gets true synchronously.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(permission).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    // On denial the flag stored under the permission string decides the path: true
                    // reports false with no dialog, while false or unset (default FALSE) shows the
                    // rationale dialog.
                    if (!granted) {
                        // The user earlier chose not to be asked again for this permission.
                        if ((Boolean) SharedPrefs.get(activity, permission, Boolean.FALSE)) {
                            if (callback != null) {
                                callback.onResult(false, requestCode);
                            }
                        } else {
                            PermissionUtil.showRationale(activity, permission, requestCode, callback, showCheckBox);
                        }
                    } else if (callback != null) {
                        callback.onResult(true, requestCode);
                    }
                }
            });
        } else if (callback != null) {
            callback.onResult(true, requestCode);
        }
    }

    /**
     * Resolves the label resource from the package info and returns null on any failure. A null
     * label is then written into the phone-state and storage messages as the text null.
     */
    public static synchronized String getAppLabel(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void showRationale(Activity activity, String permission, int requestCode, ResultCallback callback, boolean showCheckBox) {
        String appLabel = getAppLabel(activity);
        String message;
        // Any permission without a case gets the default message. Both storage permissions share
        // one string resource formatted with the app label, and the location text is a resource
        // with no arguments.
        switch (permission) {
            case Manifest.permission.READ_CONTACTS:
                message = "使用该功能需要访问联系人权限,请前往系统设置开启权限。";
                break;
            case Manifest.permission.RECORD_AUDIO:
                message = "使用该功能需要麦克风权限,请前往系统设置开启权限。";
                break;

            case Manifest.permission.READ_PHONE_STATE:
                message = "\t\t" + appLabel + "需要使用电话权限以确定设备、系统版本和产品使用情况来提供不同的功能和体验，并帮助我们不断改进产品功能。";
                break;

            case Manifest.permission.CAMERA:
                message = "使用该功能需要拍照权限,请前往系统设置开启权限。";
                break;

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                message = activity.getResources().getString(R.string.storage_permission_message, appLabel);
                break;

            case Manifest.permission.ACCESS_FINE_LOCATION:
                message = activity.getResources().getString(R.string.location_permission_message);
                break;

            case Manifest.permission.READ_CALENDAR:
                message = "使用该功能需要访问日历权限,请前往系统设置开启权限。";
                break;

            case Manifest.permission.BODY_SENSORS:
                message = "使用该功能需要访问运动传感器权限,请前往系统设置开启权限。";
                break;

            case Manifest.permission.READ_SMS:
                message = "使用该功能需要读取短信/彩信权限,请前往系统设置开启权限。";
                break;

            default:
                message = "\u2757\u2757\ufe0f\u2757\ufe0f\ud83d\udc49PermissionUtil\u7c7b\u4e2d\u672a\u914d\u7f6e\u6b64\u6743\u9650\u7684\u6587\u6848\u8bf4\u660e \u8bf7\u5f00\u53d1\u5728\u8be5\u7c7b\u4e2d\u6dfb\u52a0\u6743\u9650\u8bf4\u660e\u6587\u6848\ud83d\ude01";
                break;
        }
        // An outside touch does not dismiss the dialog, and each button writes the checkbox state
        // only when the checkbox is shown.
        new ConfirmDialog.Builder(activity).setCanceledOnTouchOutside(false).setFullWidth(true).setShowCheckBox(showCheckBox).setMessage(message).setCancelButton("取消", new ConfirmDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(ConfirmDialog dialog, String text) {
                if (callback != null) {
                    // The checkbox state is saved and false is reported only when a callback was
                    // given; with a null callback the cancel button stores nothing.
                    if (showCheckBox) {
                        SharedPrefs.put(activity, permission, dialog.isCheckBoxChecked());
                    }

                    callback.onResult(false, requestCode);
                }

            }
        }).setConfirmButton("去设置", new ConfirmDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(ConfirmDialog dialog, String text) {
                if (showCheckBox) {
                    SharedPrefs.put(activity, permission, dialog.isCheckBoxChecked());
                }
                // For one device brand, matched case-insensitively, the settings page is not
                // opened. This button never calls the callback, so the caller receives no result
                // on this path.
                if (!Constants.DeviceInfo.brand.equalsIgnoreCase("xiaomi")) {
                    PermissionUtil.openAppSettings(activity);
                }

            }
        }).show();
    }

    /**
     * Opens the system details page for this app through a package: URI built from the activity's
     * package name.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
