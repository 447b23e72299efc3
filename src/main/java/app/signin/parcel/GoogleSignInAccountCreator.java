package app.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        long expirationTimeSecs = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        String givenName = null;
        String familyName = null;
        Uri uri = null;
        ArrayList<Scope> scopes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    versionCode = ParcelReader.readInt(parcel, readInt);
                    break;

                case '\u0002':
                    id = ParcelReader.readString(parcel, readInt);
                    break;

                case '\u0003':
                    idToken = ParcelReader.readString(parcel, readInt);
                    break;

                case '\u0004':
                    email = ParcelReader.readString(parcel, readInt);
                    break;

                case '\u0005':
                    displayName = ParcelReader.readString(parcel, readInt);
                    break;

                case '\u0006':
                    uri = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;

                case '\u0007':
                    serverAuthCode = ParcelReader.readString(parcel, readInt);
                    break;

                case '\b':
                    expirationTimeSecs = ParcelReader.readLong(parcel, readInt);
                    break;

                case '\t':
                    obfuscatedIdentifier = ParcelReader.readString(parcel, readInt);
                    break;

                case '\n':
                    scopes = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR);
                    break;

                case '\u000B':
                    givenName = ParcelReader.readString(parcel, readInt);
                    break;

                case '\f':
                    familyName = ParcelReader.readString(parcel, readInt);
                    break;

                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, uri, serverAuthCode,
                expirationTimeSecs, obfuscatedIdentifier, scopes, givenName, familyName);
    }

    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
