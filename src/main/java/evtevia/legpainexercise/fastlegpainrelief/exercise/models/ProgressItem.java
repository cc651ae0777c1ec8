/*
 * Plain holder pairing a color int with a float percentage.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

public class ProgressItem {
    public int color;
    public float progressItemPercentage;
}
