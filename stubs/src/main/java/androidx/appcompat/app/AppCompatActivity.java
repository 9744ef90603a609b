package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for appcompat's AppCompatActivity (an AAR whose resources aapt v1 can't build): the framework Activity with fragment support. */
public class AppCompatActivity extends FragmentActivity {
}
