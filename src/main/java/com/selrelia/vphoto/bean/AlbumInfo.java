package com.selrelia.vphoto.bean;

import com.lanvozo.moudle_base.base.BaseBean;

public class AlbumInfo implements BaseBean {
}
