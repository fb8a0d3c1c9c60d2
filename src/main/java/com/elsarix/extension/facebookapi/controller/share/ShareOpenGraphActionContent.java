package com.elsarix.extension.facebookapi.controller.share;

import com.facebook.share.model.ShareOpenGraphObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An Open Graph action: its type, the object it acts on (under objectName) and its photos.
 */
public class ShareOpenGraphActionContent
{
    public String actionType = null;
    public String objectName = null;
    public ObjectContent object = null;
    public List<SharePhotoContent> photos = new ArrayList<SharePhotoContent>();

    /** An Open Graph object, as its properties ("og:type", "og:title", ...). */
    public static class ObjectContent
    {
        public Map<String, String> properties = new HashMap<String, String>();

        public ShareOpenGraphObject toOpenGraphObject()
        {
            ShareOpenGraphObject.Builder builder = new ShareOpenGraphObject.Builder();
            for (Map.Entry<String, String> property : properties.entrySet())
                builder.putString( property.getKey(), property.getValue() );
            return builder.build();
        }
    }
}
