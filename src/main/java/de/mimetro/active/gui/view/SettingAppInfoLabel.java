// Settings row that shows an app-information value with its title, a sub title and whether it is loading or failed.
package de.mimetro.active.gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mimetro.active.R;

import ui.binding.InfoLabelBinding;

/**
 * The alert type decides which of the progress indicator and the warning icon is shown next to the
 * value; TYPE_NONE shows neither.
 */
public final class SettingAppInfoLabel extends RelativeLayout {

    /** What the row shows next to its value. */
    public enum AlertType {
        TYPE_NONE,
        TYPE_PROGRESS,
        TYPE_WARNING
    }

    private final InfoLabelBinding binding;
    private AlertType alertType = AlertType.TYPE_NONE;

    public SettingAppInfoLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated unattached and then added, so the row becomes the single child of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.setting_app_info_label, this, false);
        addView(view);
        binding = InfoLabelBinding.bind(view);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SettingAppInfoLabel, 0, 0);
        try {
            binding.titleText.setText(a.getString(R.styleable.SettingAppInfoLabel_infoTitle));
            setSubTitle(a.getString(R.styleable.SettingAppInfoLabel_infoSubtitle));
        } finally {
            a.recycle();
        }
        setAlertType(AlertType.TYPE_NONE);
    }

    public InfoLabelBinding getBinding() {
        return binding;
    }

    /** The title; screens make it clickable when the row opens other settings. */
    public TextView getTitleTextView() {
        return binding.titleText;
    }

    public AlertType getAlertType() {
        return alertType;
    }

    public void setAlertType(AlertType type) {
        alertType = type;
        binding.progress.setVisibility(type == AlertType.TYPE_PROGRESS ? View.VISIBLE : View.GONE);
        binding.warningIcon.setVisibility(type == AlertType.TYPE_WARNING ? View.VISIBLE : View.GONE);
    }

    /** A null or empty sub title hides the line, so it takes no space. */
    public void setSubTitle(String text) {
        TextView subtitle = (TextView) binding.secondTag;
        subtitle.setText(text);
        subtitle.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setValue(String value) {
        binding.valueText.setText(value);
    }
}
