package com.huawei.it.xinsheng.lib.publics.app.publics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache of the circles' info by gid, filled by the circle module when it loads a circle (that
 * module is not part of this project). A circle that was not loaded has no info here.
 */
public class CircleInfoManager {

    private static CircleInfoManager instance;

    private final Map<String, CircleInfo> circles = new HashMap<String, CircleInfo>();

    public static synchronized CircleInfoManager get() {
        if (instance == null) {
            instance = new CircleInfoManager();
        }
        return instance;
    }

    /** The cached info of the circle, or null when it is not cached. */
    public synchronized CircleInfo getCircleInfo(String gid) {
        return circles.get(gid);
    }

    /** Keeps the info of a loaded circle (the circle module's side of the cache). */
    public synchronized void putCircleInfo(String gid, CircleInfo info) {
        circles.put(gid, info);
    }

    /** A circle's info as the circle module loads it. */
    public static class CircleInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private final Result result = new Result();

        public Result getResult() {
            return result;
        }
    }

    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;
        private final Info info = new Info();
        /** What the user may do in the circle. */
        private final ArrayList<String> popedoms = new ArrayList<String>();

        public Info getInfo() {
            return info;
        }

        public List<String> getPopedoms() {
            return popedoms;
        }
    }

    public static class Info implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean joinCircle;

        public boolean isJoinCircle() {
            return joinCircle;
        }

        public void setJoinCircle(boolean joinCircle) {
            this.joinCircle = joinCircle;
        }
    }
}
