/*
 * Routes a view click to one of many static handlers, picked by the index given at construction,
 * with the dialog field holding whatever object that handler needs. Most cases pass the clicked
 * view on. Case 2 instead starts a payment through UserSysEventProxy for the held Activity, with a
 * PayResultCallback created with 0. The field is an untyped Object cast per case, so the creator
 * must pair each index with the right object type or the click throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.stark.more.about.DefAboutActivity;

import core.PayResultCallback;
import flc.ast.activity.RecordDetailActivity;
import flc.ast.activity.SetClockActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.view.SessionPickerDialog;
import flc.ast.view.TimePickerDialog;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.basic.utils.StkPermissionHelper;

public final class MultiClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    /**
     * The arguments come object first, then index, the reverse of MultiAdapterClickListener's
     * constructor.
     */
    public MultiClickListener(Object dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {


        switch (index) {
            case 0: {
                SessionPickerDialog.performCancelClick((SessionPickerDialog) this.dialog,view);
                break;
            }
            case 1: {
                TimePickerDialog.performCancelClick((TimePickerDialog) this.dialog,view);
                break;
            }
            case 2: {
                // The clicked view is not used here; only the held activity matters.
                UserSysEventProxy.getInstance().payEvent((Activity) this.dialog, new PayResultCallback(0));
                break;
            }
            case 4: {
                BaseLoadMoreModule.onLoadMoreViewClick((BaseLoadMoreModule) this.dialog, view);
                break;
            }
            case 5: {
                BaseNoModelWebViewActivity.onViewClicked((BaseNoModelWebViewActivity) this.dialog,view);
                break;
            }
            case 6: {
                DefExitAppDialog.onViewClicked((DefExitAppDialog) this.dialog,view);
                break;
            }
            case 7: {
                StkMinorProtector.onViewClicked((StkMinorProtector) this.dialog, view);
                break;
            }
            case 8: {
                // Here the held object is a permission rationale ShouldRequest, not a dialog or
                // activity.
                StkPermissionHelper.onViewClicked((ShouldRequest) this.dialog, view);
                break;
            }
            case 9: {
                DefAboutActivity.onViewClicked((DefAboutActivity) this.dialog, view);
                break;
            }
            case 10: {
                // Cases 10 and 11 call handleBackClick rather than onViewClicked, each on a
                // different activity type.
                RecordDetailActivity.handleBackClick((RecordDetailActivity) this.dialog, view);
                break;
            }
            case 11: {
                SetClockActivity.handleBackClick((SetClockActivity) this.dialog, view);
                break;
            }
            // Index 3 and any index outside 0 to 11 end here and expect a SettingActivity.
            default: {
                SettingActivity.onViewClicked((SettingActivity) this.dialog, view);
                break;
            }
        }

    }
}
