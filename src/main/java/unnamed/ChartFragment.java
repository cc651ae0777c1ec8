package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The report's progress chart: one bar per day of the last seven days, its height the minutes
 * worked that day in the workout history (DietDataHelper), drawn on a Canvas.
 */
public class ChartFragment extends Fragment {
    public static final int DAYS = 7;

    public ChartView chartView;

    public ChartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chartView = new ChartView(getContext());
        chartView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (180 * getResources().getDisplayMetrics().density)));
        DietDataHelper history = new DietDataHelper(getContext());
        chartView.load(history.getProgressList());
        history.close();
        return chartView;
    }

    public static class ChartView extends View {
        /**
         * Day of month of each bar, oldest first; the last one is today.
         */
        public final String[] labels = new String[DAYS];
        public final float[] minutes = new float[DAYS];
        public final float[] calories = new float[DAYS];
        public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ChartView(Context context) {
            super(context);
            barPaint.setColor(context.getResources().getColor(R.color.colorAccent));
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
            linePaint.setColor(Color.LTGRAY);
            linePaint.setStrokeWidth(2);
        }

        /**
         * Sums the history's workouts per day for the last seven days (dates as the workout
         * screens store them, dd-MMM-yyyy).
         */
        public void load(ArrayList<ProgressModal> history) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -(DAYS - 1));
            for (int i = 0; i < DAYS; i++) {
                String date = dateFormat.format(day.getTime());
                labels[i] = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
                minutes[i] = 0;
                calories[i] = 0;
                for (ProgressModal modal : history) {
                    if (date.equalsIgnoreCase(modal.getDate())) {
                        minutes[i] += modal.getDuration() / 60000f;
                        calories[i] += modal.getCalories();
                    }
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float width = getWidth();
            float height = getHeight();
            float textHeight = textPaint.getTextSize();
            float bottom = height - textHeight * 1.5f;
            float top = textHeight * 1.5f;
            float max = 1;
            for (float m : minutes) {
                max = Math.max(max, m);
            }
            float slot = width / DAYS;
            canvas.drawLine(0, bottom, width, bottom, linePaint);
            for (int i = 0; i < DAYS; i++) {
                float centre = slot * i + slot / 2;
                float barTop = bottom - (bottom - top) * (minutes[i] / max);
                if (minutes[i] > 0) {
                    canvas.drawRoundRect(new RectF(centre - slot / 4, barTop, centre + slot / 4, bottom), 6, 6, barPaint);
                    canvas.drawText(String.format(Locale.ENGLISH, "%.0f'", Math.ceil(minutes[i])), centre, barTop - textHeight / 3, textPaint);
                }
                canvas.drawText(labels[i], centre, height - textHeight / 3, textPaint);
            }
        }
    }
}
