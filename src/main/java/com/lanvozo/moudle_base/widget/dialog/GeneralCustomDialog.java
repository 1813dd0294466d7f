/*
 * Shows a centered confirmation DialogFragment with a title, content, a back control, an ok
 * control and a close image. The layout and view ids come from the module's R, while the dialog
 * style comes from the bottom-dialog library's R. Every click goes to one onDialogClickListener.
 * Close and back call it and then dismiss, while ok calls it and leaves the dialog open. onStart
 * applies the window dim, height and gravity from getDimAmount, getHeight and the gravity field.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import me.shaohui.bottomdialog.R;

public class GeneralCustomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Backdrop dim returned by getDimAmount. It is lighter than the 0.5 used by the other dialogs
     * here.
     */
    private static final float DEFAULT_DIM = 0.2f;
    TextView generalTitleView;
    ImageView generalDialogCloseImg;
    /**
     * onStart reads this field, so a setGravity call takes effect the next time the dialog starts.
     */
    int gravity = Gravity.CENTER;
    TextView generalDialogContent;
    TextView generalBack;
    TextView generalOk;
    /**
     * onClick calls this without a null check, so it must be set before any control is tapped.
     */
    private onDialogClickListener dialogClickListener;

    public void setOnDialogClickListener(onDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style comes from the library R imported above. Layouts and ids below use the fully
        // qualified module R because the short name R already refers to the library.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the inflated view becomes the dialog content, because requestFeature
        // must come before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(com.lanvozo.moudle_base.R.layout.general_custom_dialog, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        generalTitleView = (TextView) view.findViewById(com.lanvozo.moudle_base.R.id.general_title_view);
        generalDialogCloseImg = (ImageView) view.findViewById(com.lanvozo.moudle_base.R.id.general_dialog_close_img);
        generalDialogContent = (TextView) view.findViewById(com.lanvozo.moudle_base.R.id.general_dialog_content);
        generalBack = (TextView) view.findViewById(com.lanvozo.moudle_base.R.id.general_back);
        generalOk = (TextView) view.findViewById(com.lanvozo.moudle_base.R.id.general_ok);
        onInitListener();
        // The close image is hidden after its listener is attached. The close branch in onClick
        // fires only if the image is made visible again.
        generalDialogCloseImg.setVisibility(View.GONE);
    }

    private void onInitListener() {
        generalDialogCloseImg.setOnClickListener(this);
        generalBack.setOnClickListener(this);
        generalOk.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Has an effect only after onCreateView has found the title view. Calls made earlier do
     * nothing.
     */
    public void setName(String nameStr) {
        if (generalTitleView != null) {
            generalTitleView.setText(nameStr);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = getDimAmount();

        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // getHeight returns -1 by default, so the height wraps the content unless a subclass
        // returns a positive pixel height.
        if (getHeight() > 0) {
            windowParams.height = getHeight();
        } else {
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        windowParams.gravity = gravity;
        window.setAttributes(windowParams);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onClick(View v) {
        // The ok control calls onNextClick with no arguments, so datas is an empty array. It does
        // not dismiss, which leaves closing to the listener.
        int i = v.getId();
        if (i == com.lanvozo.moudle_base.R.id.general_dialog_close_img) {
            dialogClickListener.close();
            dismiss();
        } else if (i == com.lanvozo.moudle_base.R.id.general_back) {
            dialogClickListener.onBackClick();
            dismiss();
        } else if (i == com.lanvozo.moudle_base.R.id.general_ok) {
            dialogClickListener.onNextClick();
        }
    }

    public void show(FragmentManager fragmentManager) {
        // Uses this fragment's current tag as the transaction tag.
        super.show(fragmentManager, getTag());
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * Any value of 0 or less makes onStart wrap the height to the content.
     */
    public int getHeight() {
        return -1;
    }

    public interface onDialogClickListener {
        void close();

        void onBackClick();

        void onNextClick(String... datas);
    }
}
