package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

public class focusbannerClick {
    @JsonName("click")
    @JsonExpose
    public Integer click;

    public focusbannerClick() {
    }
}
