/*
 * Wraps an Android PopupWindow bound to one Activity, held weakly, and dims that activity's window
 * while the popup is up. Builder collects options, and build() runs the constructor, which creates
 * and configures the PopupWindow and registers it in static lists shared by all instances; build()
 * also records the manager itself. The show methods optionally swap in new content, refuse to show
 * when already showing or when there is no content, lower the window alpha, and show. Dismissal
 * through dismiss() or the window's own listener restores alpha to 1.0, and the listener then
 * calls any user callback. The static destroy(Activity) and destroyAll() prune or empty the shared
 * registries.
 */
package com.lanvozo.moudle_base.widget.popwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvozo.moudle_base.utils.LogS;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 弹出框的管理类。
 */
public class NewPopWindowManager
{

    /**
     * Created once in the constructor; every show, lookup and dismiss goes through this window.
     */
    private PopupWindow popupWindow;
    /**
     * Shared by every instance and kept at the same indexes. The constructor adds to popList and
     * contextList, destroy(Activity) drops an activity's entries and destroyAll empties them.
     */
    private static List<PopupWindow> popList = new ArrayList<>(50);
    private static List<WeakReference<Activity>> contextList = new ArrayList<>(50);

    /**
     * Only Builder.build adds to this list, so a manager made by calling the constructor directly
     * never appears here. destroy uses the list to find managers whose activity matched.
     */
    private static List<NewPopWindowManager> managerList = new ArrayList<>(50);

    /**
     * Kept weak so neither this manager nor the static registry keeps the activity alive. Every
     * method that touches the activity window returns early once get() yields null.
     */
    private WeakReference<Activity> contextWeakReference;
    /**
     * Stored copies of the flags; the values that take effect are the ones pushed into the
     * PopupWindow.
     */
    private boolean outsideTouch = false;
    private boolean focusable = false;
    /**
     * The user callback, run by the internal dismiss listener after the alpha is reset.
     */
    private PopupWindow.OnDismissListener onDismissListener = null;


    /**
     * 构造方法。
     *
     * @param context 弹出框所属的Activity
     */
    public NewPopWindowManager(boolean outsideTouch, boolean focusable, PopupWindow.OnDismissListener onDismissListener, final Activity context,
                                View contentView, ViewGroup.LayoutParams params)
    {

        contextWeakReference = new WeakReference<>(context);
        this.onDismissListener = onDismissListener;

        if (contextWeakReference == null)
        {
            LogS.e("NewPopWindowManagerTAG", "context is not attach,please run init first.");
        }

        // The PopupWindow is built with the activity as its context.
        popupWindow = new PopupWindow(contextWeakReference.get());

        // Null params default to WRAP_CONTENT in both directions. Otherwise width and height pass
        // straight through, so MATCH_PARENT (-1) or a pixel size is used as given.
        if (params == null)
        {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setWidth(params.width);
        popupWindow.setHeight(params.height);
        popupWindow.setOutsideTouchable(outsideTouch);
        popupWindow.setFocusable(focusable);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The inner listener reads the onDismissListener field at dismiss time rather than
        // capturing it here, so a later setOnDismissListener still takes effect. It restores full
        // alpha before user code runs.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            /**
             * 当PopupWindow关闭时的回调
             */
            @Override
            public void onDismiss()
            {
                backGroundAlpha(1.0f);

                if(NewPopWindowManager.this.onDismissListener != null)
                {
                    NewPopWindowManager.this.onDismissListener.onDismiss();
                }
            }
        });
        // Both lists are appended together, so the popup and its activity reference share an
        // index. destroy depends on that pairing when it removes entries by index.
        popList.add(popupWindow);
        contextList.add(contextWeakReference);
    }

    public PopupWindow getPopupWindow()
    {
        return popupWindow;
    }

    /**
     * Does nothing unless the id is not -1, content exists, the view is found, and it is a
     * TextView; every other case returns silently.
     */
    public void setText(int id, String str)
    {
        if (id == -1)
        {
            return;
        }

        if (popupWindow == null)
        {
            return;
        }
        View view = popupWindow.getContentView();
        if (view == null)
        {
            return;
        }
        View v = view.findViewById(id);
        if (v == null)
        {
            return;
        }

        if (v instanceof TextView)
        {
            ((TextView) v).setText(str);
        }
    }

    /**
     * Returns null in the same cases that make setText do nothing, and also when the found view is
     * not an ImageView.
     */
    public ImageView getImageView(int id)
    {
        if (id == -1)
        {
            return null;
        }

        if (popupWindow == null)
        {
            return null;
        }
        View view = popupWindow.getContentView();
        if (view == null)
        {
            return null;
        }
        View v = view.findViewById(id);
        if (v == null)
        {
            return null;
        }

        if (v instanceof ImageView)
        {
            return (ImageView) v;
        }

        return null;
    }


    /**
     * The cast to T is unchecked, so asking for the wrong type fails with ClassCastException where
     * the caller assigns the result, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id)
    {
        if (id == -1)
        {
            return null;
        }

        if (popupWindow == null)
        {
            return null;
        }
        View view = popupWindow.getContentView();
        if (view == null)
        {
            return null;
        }
        View v = view.findViewById(id);
        if (v == null)
        {
            return null;
        }
        return (T) v;
    }

    public interface OnItemChildClickListener
    {
        void onItemClick(View view);
    }

    /**
     * The lambda-like wrapper passes the clicked view on to onItemClick. A null listener leaves
     * any existing click handler in place.
     */
    public void setOnItemChildClickListener(int id, final OnItemChildClickListener listener)
    {
        if (listener == null)
        {
            return;
        }

        if (popupWindow == null)
        {
            return;
        }
        View view = popupWindow.getContentView();
        if (view == null)
        {
            return;
        }
        View v = view.findViewById(id);
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onItemClick(view);
            }
        });
    }

    /**
     * Dismisses every showing popup in popList, whichever activity it belongs to, then drops this
     * activity's entries from popList, contextList and managerList.
     */
    public static void destroy(Activity activity)
    {
        // This pass dismisses popups of every activity, not only the one passed in.
        if (popList != null && popList.size() > 0)
        {
            for (PopupWindow window : popList)
            {
                if (window.isShowing())
                {
                    window.dismiss();
                }
            }
        }

        // Cleared references, matched by identity in the manager pass below.
        List<WeakReference<Activity>> cleared = new ArrayList<>();

        if (contextList != null && contextList.size() > 0)
        {
            // Walks backwards so removing by index skips nothing; popList shares contextList's
            // indexes.
            for (int i = contextList.size() - 1; i >= 0; i--)
            {
                WeakReference<Activity> contextWeakReference = contextList.get(i);
                if (contextWeakReference != null)
                {
                    // Compares by identity. A null argument matches entries whose activity has
                    // already been collected.
                    if (contextWeakReference.get() == activity)
                    {
                        // This is the same object held in the owning manager's
                        // contextWeakReference field. Clearing it makes that manager's later show
                        // and backGroundAlpha calls return early.
                        contextWeakReference.clear();
                        cleared.add(contextWeakReference);
                        contextList.remove(i);
                        popList.remove(i);
                    }
                }
            }
        }

        if (managerList != null && managerList.size() > 0)
        {
            List<NewPopWindowManager> list = new ArrayList<>();

            for (int i = 0; i < managerList.size(); i++)
            {
                NewPopWindowManager manager = managerList.get(i);

                if (manager.contextWeakReference != null)
                {
                    if (cleared.contains(manager.contextWeakReference))
                    {
                        if (manager != null)
                        {
                            // The first loop has usually dismissed this window already. When it
                            // still shows, its alpha reset does nothing because the reference was
                            // cleared above.
                            if (manager.isShowing())
                            {
                                manager.dismiss();
                            }
                        }

                        list.add(manager);
                    }

                }
            }

            // Matches are collected first and removed afterwards, so the forward loop never
            // modifies managerList while iterating it.
            managerList.removeAll(list);
        }
    }

    /**
     * Empties the registries without dismissing any popup or clearing any reference, so a showing
     * popup stays on screen.
     */
    public static void destroyAll()
    {
        if (popList != null)
        {
            popList.clear();
        }
        if (contextList != null)
        {
            contextList.clear();
        }
        if (managerList != null)
        {
            managerList.clear();
        }
    }

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Defaults differ from the manager's own field defaults: focusable starts true here and
     * outsideTouch starts false.
     */
    public static class Builder
    {

        private View contentView;
        private ViewGroup.LayoutParams params;
        private Activity context;
        private boolean outsideTouch = false;
        private boolean focusable = true;
        private PopupWindow.OnDismissListener onDismissListener = null;

        public Builder contentView(View contentView)
        {
            this.contentView = contentView;
            return this;
        }

        public Builder params(ViewGroup.LayoutParams params)
        {
            this.params = params;
            return this;
        }


        public Builder context(Activity context)
        {
            this.context = context;
            return this;
        }

        public Builder outsideTouch(boolean outsideTouch)
        {
            this.outsideTouch = outsideTouch;
            return this;
        }

        public Builder focusable(boolean focusable)
        {
            this.focusable = focusable;
            return this;
        }

        public Builder onDismissListener(PopupWindow.OnDismissListener onDismissListener)
        {
            this.onDismissListener = onDismissListener;
            return this;
        }


        /**
         * The only path that adds a manager to managerList, so destroy can find managers built
         * here.
         */
        public NewPopWindowManager build()
        {
            NewPopWindowManager newPopUpWindowManager = new NewPopWindowManager(outsideTouch, focusable, onDismissListener, context, contentView, params);
            managerList.add(newPopUpWindowManager);
            return newPopUpWindowManager;
        }
    }

    /**
     * Ignored while the popup is showing; the new view applies from the next show.
     */
    public void setContentView(View view)
    {
        if (popupWindow == null)
        {
            return;
        }

        if (!isShowing())
        {
            popupWindow.setContentView(view);
        }
    }

    /**
     * Updates both the stored flag and the PopupWindow immediately.
     */
    public void setOutsideTouch(boolean outsideTouch)
    {
        this.outsideTouch = outsideTouch;
        popupWindow.setOutsideTouchable(outsideTouch);
    }

    public void setFocusable(boolean focusable)
    {
        this.focusable = focusable;
        popupWindow.setFocusable(focusable);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener)
    {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Like every showAt* overload, this anchors on the activity's decor view with offsets 0, 0 and
     * a fixed gravity. The overloads taking a View swap that view in as content before showing.
     */
    public void showAtBottom()
    {
        if (contextWeakReference == null)
        {
            return;
        }

        if (contextWeakReference.get() == null)
        {
            return;
        }
        showAtLocation(contextWeakReference.get().getWindow().getDecorView(), null, Gravity.BOTTOM, 0, 0);
    }


    public void showAtBottom(View contentView)
    {
        if (contextWeakReference == null)
        {
            return;
        }

        if (contextWeakReference.get() == null)
        {
            return;
        }
        showAtLocation(contextWeakReference.get().getWindow().getDecorView(), contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Inflates with a null parent, so the resource's root layout params are not applied by the
     * inflater. The result becomes the new content and is shown centred.
     */
    public void showAtCenter(int layoutRes)
    {
        if (contextWeakReference == null)
        {
            return;
        }

        if (contextWeakReference.get() == null)
        {
            return;
        }
        View windowLayout = contextWeakReference.get().getLayoutInflater().inflate(layoutRes, null);

        showAtCenter(windowLayout);
    }

    public void showAtCenter()
    {
        if (contextWeakReference == null)
        {
            return;
        }

        if (contextWeakReference.get() == null)
        {
            return;
        }
        showAtLocation(contextWeakReference.get().getWindow().getDecorView(), null, Gravity.CENTER, 0, 0);
    }


    public void showAtTop()
    {
        if (contextWeakReference == null)
        {
            return;
        }

        if (contextWeakReference.get() == null)
        {
            return;
        }
        showAtLocation(contextWeakReference.get().getWindow().getDecorView(), null, Gravity.TOP, 0, 0);
    }


    public void showAtCenter(View contentView)
    {
        if (contextWeakReference == null)
        {
            return;
        }

        if (contextWeakReference.get() == null)
        {
            return;
        }
        showAtLocation(contextWeakReference.get().getWindow().getDecorView(), contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Content is replaced before the null-content check, so passing a view rescues a window built
     * without one. Dimming happens only right before showing, so a refused show leaves the window
     * at full alpha.
     */
    public void showAtLocation(View decorView, View contentView, int gravity, int x, int y)
    {

        if (popupWindow != null)
        {
            if (!isShowing())
            {
                if (contentView != null)
                {
                    popupWindow.setContentView(contentView);
                }

                if (popupWindow.getContentView() == null)
                {
                    LogS.e("NewPopWindowManagerTAG", "contentView is not attach,please run setContent first.");
                    return;
                }

                backGroundAlpha(0.5f);
                popupWindow.showAtLocation(decorView, gravity, x, y);
            } else
            {
                LogS.e("NewPopWindowManagerTAG", "PopWindow is showing,please run dismiss first.");
            }
        } else
        {
            LogS.e("NewPopWindowManagerTAG", "PopWindow is null,please run getInstance first.");
        }
    }


    public void showAsDropDown(View anchor)
    {

        showAsDropDown(anchor, 0, 0);
    }


    /**
     * Runs the same checks as showAtLocation but never replaces the content; it places the popup
     * below the anchor, shifted by xoff and yoff.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff)
    {

        if (popupWindow != null)
        {
            if (!isShowing())
            {
                if (popupWindow.getContentView() == null)
                {
                    LogS.e("NewPopWindowManagerTAG", "contentView is not attach,please run setContent first.");
                    return;
                }

                backGroundAlpha(0.5f);
                popupWindow.showAsDropDown(anchor, xoff, yoff);
            } else
            {
                LogS.e("NewPopWindowManagerTAG", "PopWindow is showing,please run dismiss first.");
            }
        } else
        {
            LogS.e("NewPopWindowManagerTAG", "PopWindow is null,please run getInstance first.");
        }
    }


    /**
     * Lets the caller choose the dim level. For example, 0.7f leaves the activity window 70%
     * opaque, and 1f means no dimming.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff, float backgroudAlpha)
    {

        if (popupWindow != null)
        {
            if (!isShowing())
            {
                if (popupWindow.getContentView() == null)
                {
                    LogS.e("NewPopWindowManagerTAG", "contentView is not attach,please run setContent first.");
                    return;
                }

                backGroundAlpha(backgroudAlpha);
                popupWindow.showAsDropDown(anchor, xoff, yoff);
            } else
            {
                LogS.e("NewPopWindowManagerTAG", "PopWindow is showing,please run dismiss first.");
            }
        } else
        {
            LogS.e("NewPopWindowManagerTAG", "PopWindow is null,please run getInstance first.");
        }
    }

    /**
     * Alpha is reset even when nothing was showing. When the popup was showing, the internal
     * listener also resets it, so alpha ends at 1.0 either way.
     */
    public void dismiss()
    {

        if (isShowing())
        {
            popupWindow.dismiss();
        }


        backGroundAlpha(1f);
    }

    public boolean isShowing()
    {
        if (popupWindow != null)
        {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Changes the whole activity window's alpha, from 0.0 (transparent) to 1.0 (opaque), and adds
     * FLAG_DIM_BEHIND. Only the alpha is reset on dismiss; the flag stays set.
     */
    public void backGroundAlpha(float bgAlpha)
    {
        if (contextWeakReference == null || contextWeakReference.get() == null)
        {
            return;
        }

        WindowManager.LayoutParams lp = contextWeakReference.get().getWindow().getAttributes();
        lp.alpha = bgAlpha;      //0.0-1.0
        contextWeakReference.get().getWindow().setAttributes(lp);

        contextWeakReference.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }


    /**
     * Asks ActivityManager for just the top running task and tests whether its top activity's
     * short class name contains className as a substring. For example, "Main" matches
     * ".MainActivity". A null context or an empty name returns false.
     */
    public static boolean isForeground(Context context, String className)
    {
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : list)
        {
            if (taskInfo.topActivity.getShortClassName().contains(className))
            { // 说明它已经启动了
                return true;
            }
        }
        return false;
    }
}
