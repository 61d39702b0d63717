/*
 * Gives each screen a view model and a view binding, found by reflection from its generic
 * superclass. The setup then runs in a fixed order: view model, binding, content view, intent
 * extras to initParms, and last doBusiness. The class also keeps one reusable progress dialog,
 * closed in onDestroy, and offers toast, status bar and activity-start helpers. typeArguments is
 * shared with BaseVMFragment.
 */
package cn.pk.mylibrary.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base screen: the view model comes from the first type argument, the view binding from the
 * second (its static inflate(LayoutInflater)). onCreate hands the intent extras to initParms and
 * then calls doBusiness. Clicks on views given this listener go to widgetClick.
 */
public abstract class BaseVMActivity<VM extends ViewModel, VB extends ViewBinding> extends SupportActivity
        implements View.OnClickListener {
    protected VM viewModel;
    protected VB viewBinding;
    protected Context mContext;
    private ProgressDialog progressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Type[] types = typeArguments(getClass());
        // The view model is scoped to this activity, so it outlives configuration changes.
        // AndroidViewModelFactory can build classes with an Application constructor, such as
        // BaseViewModel subclasses.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get((Class<VM>) types[0]);
        try {
            // Calls the binding class's static inflate(LayoutInflater) by reflection, with null as
            // the receiver because the method is static; any reflective failure stops onCreate
            // with a RuntimeException.
            viewBinding = (VB) ((Class<?>) types[1]).getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        setContentView(viewBinding.getRoot());
        Bundle extras = getIntent().getExtras();
        // An empty Bundle stands in for missing extras, so initParms never gets null.
        initParms(extras != null ? extras : new Bundle());
        // Runs last, so viewBinding, viewModel and the content view are all ready.
        doBusiness(mContext);
    }

    static Type[] typeArguments(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        // Walks up from the runtime class to the first parameterized superclass. For class B
        // extends A, where A extends BaseVMActivity<LoginVM, LoginBinding>, B's superclass is the
        // plain class A, so the loop moves on and reads LoginVM and LoginBinding. That superclass
        // must list the view model and the binding as its first two type arguments, as concrete
        // classes, for the casts in onCreate.
        while (!(type instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments();
    }

    /**
     * Receives the intent extras (an empty Bundle when there are none).
     */
    public abstract void initParms(Bundle parms);

    public abstract void doBusiness(Context context);

    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * Dark status bar text and icons when true, light ones when false.
     */
    public void changeStatusBarTextImgColor(boolean isBlack) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isBlack) {
            // Only the light-status-bar bit changes; the other bits in flags are kept.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void initStatusBar(@ColorRes int color) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toasterr(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Type 0 is a notice, 1 an error.
     */
    public void showToast(int type, String msg) {
        // Any type other than 1 shows as a notice.
        if (type == 1) {
            toasterr(msg);
        } else {
            toast(msg);
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void _startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void _startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        // The result comes back through onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public String getEmptyString(String str) {
        // A null input becomes an empty string; other text is returned as is.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the activity is destroyed, so its window is not left attached
        // to a dead activity.
        dismissProgress();
        super.onDestroy();
    }
}
