package com.elravia.base.fragment.binding;

import androidx.fragment.app.Fragment;

/**
 * Base of com.garrolia.basekit.base.BaseFragment: a plain androidx Fragment. Smallest version
 * written by the basekit branch; the base branch owns this package.
 */
public abstract class BindingFragment extends Fragment {
}
