/*
 * Builds two bottom-sheet dialogs: a debug panel that shows the environment URL, token, refresh
 * token and user info and lets the environment be switched, and a chooser for a list of strings.
 * Both inflate a layout, wire listeners, show the dialog at full screen height, and only then
 * store it in a shared Ref holder. Listeners are created with that holder before the dialog
 * exists, so they read it when they fire rather than when they are built.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.util.SimpleTypeListAdapter;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class DialogHelper {

    /**
     * 显示测试环境切换弹窗。
     */
    public static void showEnvironmentDialog(Context context) {
        // Empty until the dialog is shown; listeners given it here find the dialog through it
        // later.
        Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
        View view = View.inflate(context, R.layout.dialog_environment, null);
        view.findViewById(R.id.mCloseBtn).setOnClickListener(new DialogButtonClickListener(3, dialogHolder));

        // baseUrl
        TextView baseUrlTv = view.findViewById(R.id.mBaseUrlTv);
        baseUrlTv.setText("BASE URL：" + (String) AppEnvironment.lazyEnvironment.getValue());

        // token
        TextView tokenTv = view.findViewById(R.id.mTokenTv);
        // The token, refresh token and user info rows each get a click listener built with the
        // context and a distinct kind of 0, 1 or 2.
        tokenTv.setText("token：" + UserSession.token);
        tokenTv.setOnClickListener(new DebugInfoClickListener(context, 0));

        // refreshToken
        TextView refreshTokenTv = view.findViewById(R.id.mRefreshTokenTv);
        refreshTokenTv.setText("RefreshToken：" + UserSession.refreshToken);
        refreshTokenTv.setOnClickListener(new DebugInfoClickListener(context, 1));

        RadioButton productRb = view.findViewById(R.id.mProductEnvRb);
        // Exactly one radio button is checked: the test one only when the build is debuggable and
        // appEnv equals integer 1, the product one otherwise.
        productRb.setChecked(!(AppEnvironment.isDebuggable() && Objects.equals(AppEnvironment.appEnv, 1)));
        RadioButton testRb = view.findViewById(R.id.mTestEnvRb);
        testRb.setChecked(AppEnvironment.isDebuggable() && Objects.equals(AppEnvironment.appEnv, 1));

        RadioGroup envRg = view.findViewById(R.id.mEnvRg);
        envRg.setOnCheckedChangeListener(new EnvCheckedChangeListener(view));

        // userInfo
        TextView userInfoTv = view.findViewById(R.id.mUidTv);
        userInfoTv.setText("用户信息：" + UserSession.userInfo);
        userInfoTv.setOnClickListener(new DebugInfoClickListener(context, 2));

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogWithEdit);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing the bottom sheet's own background leaves only the inflated layout's
            // background visible.
            View bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
        // A peek height equal to the screen height makes the sheet open at its full height instead
        // of partly collapsed.
        dialog.getBehavior().setPeekHeight(ScreenUtils.getScreenHeight());
        dialog.setOnDismissListener(new DialogDismissListener());
        dialog.show();
        dialogHolder.element = dialog;
    }

    public static void showTypeChooser(
            Context context,
            ArrayList list,
            String selectedItem,
            Function1 callback,
            int defaultsMask
    ) {
        // Bit 0x20 of defaultsMask discards the passed selectedItem, so no entry is marked
        // selected; e.g. mask 0x20 with "A" passed gives null.
        if ((defaultsMask & 0x20) != 0) {
            selectedItem = null;
        }
        // An empty list shows no dialog at all.
        if (list.isEmpty()) {
            return;
        }
        final View view = View.inflate(context, R.layout.dialog_menu_choose, null);
        final Ref.ObjectRef dialogHolder = new Ref.ObjectRef();

        TextView titleTv = view.findViewById(R.id.mTitleTv);
        titleTv.setVisibility(View.GONE);

        ArrayList<MenuItemData> data = new ArrayList<>();
        for (Object item : list) {
            String text = (String) item;
            // Blank strings are dropped from the displayed rows, while the item listener still
            // receives the full original list.
            if (!StringsKt.isBlank(text)) {
                data.add(new MenuItemData(0, text));
            }
        }
        // A cancel row of type 1 is always appended after the entries of type 0.
        data.add(new MenuItemData(1, ResourceUtils.getString(R.string.cancel)));

        RecyclerView typeList = view.findViewById(R.id.mTypeList);
        typeList.setLayoutManager(new LinearLayoutManager(context));

        SimpleTypeListAdapter simpleTypeListAdapter = new SimpleTypeListAdapter(data);
        simpleTypeListAdapter.selectedType = selectedItem;
        simpleTypeListAdapter.tintIcons = true;
        simpleTypeListAdapter.listener = new BackgroundTask(5, dialogHolder);
        simpleTypeListAdapter.setOnItemClickListener(new ChooseItemListener(list, simpleTypeListAdapter, callback, dialogHolder));

        typeList.setAdapter(simpleTypeListAdapter);

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogWithEdit);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            View bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
        dialog.getBehavior().setPeekHeight(ScreenUtils.getScreenHeight());
        dialog.setOnDismissListener(new DialogDismissListener());
        dialog.show();
        dialogHolder.element = dialog;
    }

}
