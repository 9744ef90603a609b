/*
 * Declares an AndroidX fragment that adds no members of its own.
 */
package com.lorsatix.pay.view.fragment;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment{
}
