package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import unnamed.AppUtils;
import unnamed.ExerciseRepository;
import unnamed.MonthDatabase;

/**
 * One exercise of the catalogue: name, description and picture from the extras ("mname", "mdesc",
 * "mThumblink" ...). Add puts it into the plan "pname" of My training, or the default plan.
 */
public class Activity_Exercisedetail extends AppCompatActivity {

    public String name, description, thumbnail, calories, video, youtube, planName;
    public boolean countType;
    public int time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercisedetail);
        Intent intent = getIntent();
        name = intent.getStringExtra("mname");
        description = intent.getStringExtra("mdesc");
        thumbnail = intent.getStringExtra("mThumblink");
        calories = intent.getStringExtra("mCalorie");
        video = intent.getStringExtra("mvideolink");
        youtube = intent.getStringExtra("myoutube");
        planName = intent.getStringExtra("pname");
        countType = "true".equals(String.valueOf(intent.getExtras() == null ? null : intent.getExtras().get("mCounttype")));
        time = intent.getIntExtra("mtime", 0);
        if (!intent.hasExtra("mtime")) {
            // The catalogue does not pass the time: take it from the workout of the same name.
            for (WorkoutModal workout : new MonthDatabase(this).getWorkouts()) {
                if (workout.getTitle() != null && workout.getTitle().equalsIgnoreCase(name)) {
                    time = workout.getTimeDefault();
                    countType = workout.isCounttype();
                    break;
                }
            }
        }

        TextView title = findViewById(R.id.excetitle);
        TextView desc = findViewById(R.id.txtdescription);
        ImageView image = findViewById(R.id.exceimage);
        title.setText(name);
        desc.setText(description);
        image.setImageResource(R.drawable.app_icon);
        AppUtils.loadAnimFrames(this, image, thumbnail);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnadd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToMyTraining();
            }
        });
    }

    public void addToMyTraining() {
        Allexercises exercise = new Allexercises();
        exercise.setName(name);
        exercise.setDescription(description);
        exercise.setCalories(calories);
        exercise.setTime(time);
        exercise.setThumbnail(thumbnail);
        exercise.setVideo(video);
        exercise.setYoutubeVideo(youtube);
        exercise.setCountType(countType);
        String plan = planName != null ? planName : getString(R.string.my_training);
        new ExerciseRepository(this).addExercise(plan, exercise);
        Toast.makeText(this, name + " \u2192 " + plan, Toast.LENGTH_SHORT).show();
        finish();
    }
}
