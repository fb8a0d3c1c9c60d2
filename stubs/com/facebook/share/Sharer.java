// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): the answer to a share.
package com.facebook.share;

public interface Sharer
{
    final class Result
    {
        private final String _postId;

        public Result( String postId )
        {
            _postId = postId;
        }

        public String getPostId()
        {
            return _postId;
        }
    }
}
