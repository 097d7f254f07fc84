/*
 * Inflates a layout and has DataBinderMapperImpl build its binding.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's DataBindingUtil (the runtime AAR is not served): inflates
 * a layout and hands the view to the app's generated DataBinderMapperImpl, which builds the binding.
 */
public final class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        // When inflating into a non-null parent with attachToParent set, this stub binds the
        // parent the inflater returns; androidx DataBindingUtil binds the children that the
        // inflation added.
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the content view's first child is bound; androidx binds every added child when
        // there are several.
        return (T) sMapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
