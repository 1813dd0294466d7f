/*
 * Declares the three roles of this screen's model-view-presenter split: the view the presenter
 * reports to, the callback the model reports to, and the model that issues the album's organizer
 * and guest requests.
 */
package com.selrelia.vphoto.activity.marketing.organizer;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetOrganizerAndGuestResponse;
import com.lanvozo.moudle_base.bean.MoveGuestRequest;

public class OrganizerAndGuestContract {


    interface OrganizerAndGuestView extends BaseView {

        void getOrganizerAndGuestSuccess(GetOrganizerAndGuestResponse response);


        void moveGuestSuccess();

        void isOpenGuestAndOrganizerSuccess();


        void deleteGuestSuccess();
    }

    /**
     * Mirrors the view's success methods; failures and completion reach the presenter through
     * onFail and onComplete, which come from ICallBack.
     */
    interface OrganizerAndGuestCallback extends ICallBack {

        void getOrganizerAndGuestSuccess(GetOrganizerAndGuestResponse response);


        void moveGuestSuccess();

        void isOpenGuestAndOrganizerSuccess();


        void deleteGuestSuccess();


    }

    interface OrganizerAndGuestMode extends IMode {

        void getOrganizerAndGuest(String albumCode, OrganizerAndGuestCallback callback);


        void isOpenGuestAndOrganizer(String albumCode, boolean open, OrganizerAndGuestCallback callback);

        /**
         * The type is 0 for organizers and 1 for guests, as the activity passes it.
         */
        void move(MoveGuestRequest request, int type, OrganizerAndGuestCallback callback);

        /**
         * The id is the entry's server id, and the type uses the same 0/1 convention as move.
         */
        void delete(int id, int type, OrganizerAndGuestCallback callback);
    }
}
