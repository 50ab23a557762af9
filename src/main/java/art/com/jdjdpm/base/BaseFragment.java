/*
 * Inflates getLayoutId's layout without attaching it and keeps it as rootView, then runs initView,
 * initData and initEvent in that order. findViewById searches rootView, so it works only after
 * onCreateView has run.
 */
package art.com.jdjdpm.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;

public abstract class BaseFragment extends Fragment {
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        initEvent();
        return rootView;
    }

    public View findViewById(int id) { return rootView.findViewById(id); }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();
}
