package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import java.io.Serializable;

/**
 * A medal shown beside an author's name. The search rows carry none.
 */
public class MedalResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
