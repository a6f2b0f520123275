// The app-information screen's binding as the click listeners read it: the root and the four refreshable rows.
package ui.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.mimetro.active.gui.view.SettingAppInfoLabel;

/**
 * The rows each show when one kind of data was last refreshed: fields, user, colleagues and active
 * boxes.
 */
public class AppInformationBinding implements ViewBinding {
    public final LinearLayout root;
    public final SettingAppInfoLabel settingAppInfoFields;
    public final SettingAppInfoLabel settingAppInfoUser;
    public final SettingAppInfoLabel settingAppInfoColleagues;
    public final SettingAppInfoLabel settingAppInfoActiveBoxes;

    public AppInformationBinding(final LinearLayout root, final SettingAppInfoLabel settingAppInfoFields, final SettingAppInfoLabel settingAppInfoUser, final SettingAppInfoLabel settingAppInfoColleagues, final SettingAppInfoLabel settingAppInfoActiveBoxes) {
        this.root = root;
        this.settingAppInfoFields = settingAppInfoFields;
        this.settingAppInfoUser = settingAppInfoUser;
        this.settingAppInfoColleagues = settingAppInfoColleagues;
        this.settingAppInfoActiveBoxes = settingAppInfoActiveBoxes;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
