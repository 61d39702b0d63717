package cn.pk.mylibrary.base;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * The full-screen pages' base; it behaves as BaseVMActivity.
 */
public abstract class BaseFullscreenVMActivity<VM extends ViewModel, VB extends ViewBinding>
        extends BaseVMActivity<VM, VB> {
}
