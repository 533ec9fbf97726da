/*
 * Only getters are exposed, so success, entity and imageToken keep their defaults of false and
 * null unless the reply supplies them.
 */
package com.renvemex.yuedao.domain;

/**
 * Reply of image/getToken: the token for one upload to Qiniu.
 */
public class QiniuDomain {
    private boolean success;
    private Entity entity;

    public boolean isSuccess() {
        return success;
    }

    public Entity getEntity() {
        return entity;
    }

    public static class Entity {
        private String imageToken;

        public String getImageToken() {
            return imageToken;
        }
    }
}
