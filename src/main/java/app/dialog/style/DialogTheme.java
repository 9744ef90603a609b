package app.dialog.style;

import app.dialog.ResStyles;

public class DialogTheme {
    /**
     * Style resource used as the loading dialog's theme.
     */
    public static int themeStyle = com.lorsatix.pay.R.style.EasyDialogStyle;

}
