// Stand-in for SelectionCreator (com.zhihu:matisse, not served here): collects the picker options and
// starts the system picker. Theme, counting, original-size and engine options have no counterpart in
// the system picker and are only kept.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private static WeakReference<Context> lastContext = new WeakReference<>(null);

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private final List<Filter> filters = new ArrayList<>();
    private int themeId;
    private boolean countable;
    private int maxSelectable = 1;
    private boolean originalEnable;
    private int maxOriginalSize;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes == null || mimeTypes.isEmpty() ? EnumSet.allOf(MimeType.class) : mimeTypes;
    }

    /** Context of the last picker start, else the running Application (found by reflection). */
    static Context lastContext() {
        Context c = lastContext.get();
        if (c != null) {
            return c;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter != null) {
            filters.add(filter);
        }
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        this.originalEnable = enable;
        return this;
    }

    /** Largest original size in MB. */
    public SelectionCreator maxOriginalSize(int size) {
        this.maxOriginalSize = size;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        lastContext = new WeakReference<Context>(activity.getApplicationContext());
        boolean anyImage = false;
        boolean anyVideo = false;
        List<String> types = new ArrayList<>();
        for (MimeType t : mimeTypes) {
            types.add(t.getMimeTypeName());
            anyImage |= t.isImage();
            anyVideo |= t.isVideo();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (types.size() == 1) {
            intent.setType(types.get(0));
        } else if (anyImage && !anyVideo) {
            intent.setType("image/*");
        } else if (anyVideo && !anyImage) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        // Unlike the library, which stops the user at maxSelectable items, the system picker is
        // given no count, so any value above one allows an unlimited number of picks.
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
