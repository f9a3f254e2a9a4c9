package errors;

import core.AdErrorParcel;

/**
 * Stand-in for the Mobile Ads SDK's AdError (the SDK is absent here): code, message and domain.
 */
public class AdError
{
    public final int code;
    public final String message;
    public final String domain;
    public final AdError cause;

    public AdError(int code, String message, String domain)
    {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause)
    {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public AdErrorParcel toErrorParcel()
    {
        return new AdErrorParcel(code, message, domain);
    }

    @Override
    public String toString()
    {
        // Plain text; the SDK's AdError gives JSON.
        return "AdError " + code + " (" + domain + "): " + message;
    }
}
