package e.t.a.a;

import android.animation.ArgbEvaluator;

/** Obfuscated name of androidx.vectordrawable's ArgbEvaluator; {@code a} is its one instance. */
public class e_2 extends ArgbEvaluator {
    public static final e_2 a = new e_2();
}
