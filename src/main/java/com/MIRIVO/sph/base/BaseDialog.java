/*
 * An empty abstract base that inherits everything from the basekit BaseFragment.
 */
package com.MIRIVO.sph.base;

import com.garrolia.basekit.base.BaseFragment;

public abstract class BaseDialog extends BaseFragment {

}
