/*
 * Uses the framework android.app Fragment and FragmentTransaction, not the androidx ones, so it
 * must be hosted through the activity's framework fragment manager. The progress bar shows this
 * step at 20. A valid nickname is saved under "nickname" in PrefsStore, and the screen value from
 * withScreen is passed on to the next step.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

/**
 * Nickname step of Activity_InfoUserDetails. A blank nickname is refused with a toast; otherwise it
 * is stored and the height and weight step replaces this one.
 */
public class NicknameFragment extends Fragment {

    private String screen;
    private PrefsStore prefsStore;

    /**
     * Returns this so it can be chained after the constructor. The value is kept in a plain field,
     * not in the arguments, and a null screen is passed on as it is.
     */
    public NicknameFragment withScreen(String screen) {
        this.screen = screen;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_nickname, container, false);
        RoundCornerProgressBar progressBar = rootView.findViewById(R.id.bprogressbar);
        progressBar.setProgress(20);
        final EditText guestName = rootView.findViewById(R.id.guest_name);
        // Letters are upper-cased as they are typed, so the saved nickname is upper case.
        guestName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        guestName.requestFocus();
        prefsStore = new PrefsStore(getActivity());

        rootView.findViewById(R.id.btnname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = guestName.getText().toString();
                // Trimming is used only for the blank test; the saved value keeps any surrounding
                // spaces.
                if (nickname.trim().equals("")) {
                    Toast.makeText(getActivity(), "enter Nickname", Toast.LENGTH_LONG).show();
                } else {
                    prefsStore.put("nickname", nickname);
                    HeightWeightFragment next = new HeightWeightFragment().withScreen(screen);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    // The step replaces this one in the fragment1 container, and addToBackStack
                    // lets Back pop the transaction and bring this step back.
                    ft.replace(R.id.fragment1, next);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            }
        });
        return rootView;
    }
}
