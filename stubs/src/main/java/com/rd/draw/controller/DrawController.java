// Stand-in for PageIndicatorView's DrawController (not served as a jar here): only its ClickListener callback type is used.
package com.rd.draw.controller;

public class DrawController {

    public interface ClickListener {
        void onIndicatorClicked(int position);
    }

    private DrawController() {
    }
}
