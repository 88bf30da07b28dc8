// Stand-in for the SpotsDialog library's entry point (AAR only). The dialog itself is the project's
// own copy of it, d.a.f_2; this Builder builds one.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

import d.a.f_2;

public class SpotsDialog extends f_2 {

    private SpotsDialog(Context context, int theme) {
        super(context, null, theme, true, null, null);
    }

    public static class Builder {
        private Context context;
        private int themeId;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context,
                    themeId != 0 ? themeId : context.getResources().getIdentifier("SpotsDialogDefault", "style", context.getPackageName()));
        }
    }
}
