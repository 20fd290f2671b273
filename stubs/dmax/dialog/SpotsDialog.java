package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for dmax's SpotsDialog (stubs/, not the real library): its Builder makes a plain AlertDialog saying
 *  "Loading...". */
public class SpotsDialog {

    public static class Builder {
        private Context context;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context)
                    .setMessage("Loading...")
                    .setCancelable(cancelable)
                    .create();
        }
    }
}
