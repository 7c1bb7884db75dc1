package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.ralletix.spareroomuk.R;

/**
 * The binding of chart_item.xml, whose root is the line chart.
 */
public final class ChartItemBinding implements ViewBinding {
    @NonNull
    private final LineChart rootView;

    private ChartItemBinding(@NonNull LineChart rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LineChart getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chart_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ChartItemBinding((LineChart) rootView);
    }
}
