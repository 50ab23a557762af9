package art.com.jdjdpm;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import art.com.jdjdpm.config.AppRes;
import art.com.jdjdpm.part.personalCenter.PersonalCenterFragment;
import art.com.jdjdpm.web.WebActivity.WebFragment;

public class MainActivity extends Activity {
    private Fragment personalCenter = new PersonalCenterFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().add(android.R.id.content, personalCenter).commit();
    }

    public void showOtherFragment(String name) {
        getFragmentManager().beginTransaction().hide(personalCenter).addToBackStack(null)
                .add(android.R.id.content, WebFragment.create(AppRes.HOST + "/member/" + name + ".do")).commit();
    }
}
