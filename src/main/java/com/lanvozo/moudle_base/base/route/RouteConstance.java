/*
 * Fully qualified activity class names, in the form Route.getStartActivityIntent takes, letting
 * this module start them without a compile-time dependency. Each string must match the class name
 * exactly, or Class.forName fails and the intent comes back null.
 */
package com.lanvozo.moudle_base.base.route;

public class RouteConstance {
    public static final String BUY_SERVICE = "com.renmera.newphotographer.moudle_album.buy.buyservice.BuyServiceActivity";
    public static final String COLLABORATION = "com.renmera.newphotographer.moudle_album.warehouse.imagegallery.collaboration.CollaborationActivity";
    public static final String IMAGE_MANAGER = "com.renmera.newphotographer.moudle_album.warehouse.meiziku.manager.ImageManagerActivity";
    public static final String TO_BUY_GALLERY = "com.renmera.newphotographer.moudle_album.warehouse.imagegallery.buy.NewBuyAlbumActivity";
    public static final String TO_MANAGER = "com.renmera.newphotographer.moudle_album.warehouse.imagegallery.tomeiziku.ChooseTypeActivity";
}
