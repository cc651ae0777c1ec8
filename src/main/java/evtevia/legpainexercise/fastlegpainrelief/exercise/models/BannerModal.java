/*
 * Plain holder for one banner's fields, plus a list of banners shared by the whole process.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

public class BannerModal {
    public String banner_link;
    public String link_option;
    public String ads_type;
    public String banner_image;
    public String default_type;

    /**
     * Static and mutable, so every caller shares this one list, and Gson ignores static fields.
     */
    public static ArrayList<BannerModal> mBannerlist = new ArrayList<BannerModal>();
}
