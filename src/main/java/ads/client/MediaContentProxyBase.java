/*
 * Proxy base built with a null binder and null descriptor.
 */
package ads.client;

public abstract class MediaContentProxyBase extends BaseProxy
{
    protected MediaContentProxyBase()
    {
        super(null, null, 0);
    }
}
