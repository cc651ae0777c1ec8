/*
 * Builds one intro page: newInstance stores the page index in the fragment's arguments, and
 * onCreateView reads it back to pick the image from PAGE_IMAGES and the title and description from
 * two string-array resources at the same index.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

/**
 * One page of Activity_Introscreens: the picture, title and text of the page at "position".
 */
public class IntroFragment extends Fragment {

    /**
     * Four pictures, so position must be 0 to 3 and both string arrays need at least that many
     * entries; a larger index throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] PAGE_IMAGES = new int[]{R.drawable.img_legsworkout, R.drawable.img_beginplan1,
            R.drawable.img_intermplan1, R.drawable.img_advanceplan1};

    /**
     * The index goes into the arguments Bundle rather than a field, so it is restored when the
     * system recreates the fragment.
     */
    public static IntroFragment newInstance(int position) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_intro, container, false);
        // Arguments are set only in newInstance, so the page must be created through it.
        int position = getArguments().getInt("position");
        ((ImageView) rootView.findViewById(R.id.ivintro)).setImageResource(PAGE_IMAGES[position]);
        ((TextView) rootView.findViewById(R.id.tvintrotitle)).setText(getResources().getStringArray(R.array.intro_titles)[position]);
        ((TextView) rootView.findViewById(R.id.tvintrodesc)).setText(getResources().getStringArray(R.array.intro_descriptions)[position]);
        return rootView;
    }
}
