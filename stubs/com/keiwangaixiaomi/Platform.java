// Stand-in for the channel platform's SDK (a sign-in and billing service, not rebuilt here): it keeps
// the notifiers that the game registers, and the other stand-ins answer through them. A test, acting
// as the platform, sets what only the platform decides, or answers through a notifier itself.
package com.keiwangaixiaomi;

import com.keiwangaixiaomi.notifier.ExitNotifier;
import com.keiwangaixiaomi.notifier.InitNotifier;
import com.keiwangaixiaomi.notifier.LoginNotifier;
import com.keiwangaixiaomi.notifier.LogoutNotifier;
import com.keiwangaixiaomi.notifier.PayNotifier;
import com.keiwangaixiaomi.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform instance = new Platform();

    public InitNotifier initNotifier;
    public LoginNotifier loginNotifier;
    public LogoutNotifier logoutNotifier;
    public SwitchAccountNotifier switchAccountNotifier;
    public ExitNotifier exitNotifier;
    public PayNotifier payNotifier;
    /** Whether the platform shows an exit dialog of its own. */
    public boolean showExitDialog;

    public static Platform getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public boolean isShowExitDialog() {
        return showExitDialog;
    }
}
