/*
 * Fragment counterpart of BaseVMActivity. onCreateView reads the view model and binding classes
 * with BaseVMActivity.typeArguments, scopes the view model to this fragment and returns the
 * inflated binding root. onViewCreated then passes the arguments to initParms and calls initData.
 * The context from onAttach backs the toast, progress dialog and activity-start helpers, and the
 * dialog is closed along with the view.
 */
package cn.pk.mylibrary.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Type;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base fragment: the view model comes from the first type argument, the view binding from the
 * second (its static inflate(LayoutInflater, ViewGroup, boolean)). Once the view exists the
 * arguments go to initParms, then initData runs. Clicks on views given this listener go to
 * widgetClick.
 */
public abstract class BaseVMFragment<VM extends ViewModel, VB extends ViewBinding> extends SupportFragment
        implements View.OnClickListener {
    protected VM viewModel;
    protected VB viewBinding;
    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before onCreateView runs; the helpers below build toasts, dialogs and intents from
        // it.
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Type[] types = BaseVMActivity.typeArguments(getClass());
        // The owner is this fragment, so its view model is separate from the activity's, even when
        // both name the same class.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get((Class<VM>) types[0]);
        try {
            // Uses the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
            // attachToParent false, since the fragment manager adds the returned root to the
            // container itself.
            viewBinding = (VB) ((Class<?>) types[1])
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null when none were set, so initParms here must accept null, unlike the
        // activity's version.
        initParms(getArguments());
        initData();
    }

    public abstract void initParms(Bundle parms);

    public abstract void initData();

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

    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        if (progressDialog == null) {
            // Created once from the attached context and reused by later calls.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void _startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void _startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        // The result comes back to this fragment's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void gone(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so the dialog does not outlive it.
        dismissProgress();
        super.onDestroyView();
    }
}
