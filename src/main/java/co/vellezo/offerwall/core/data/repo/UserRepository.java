/*
 * Getter and setter pairs for uid, gender and birth year; birth year is a primitive int, so it is
 * never null.
 */
package co.vellezo.offerwall.core.data.repo;

import co.vellezo.offerwall.model.enums.AOGender;

/**
 * The app's user as the SDK knows it: uid, gender and birth year.
 */
public interface UserRepository {
    String getUid();

    void setUid(String uid);

    AOGender getGender();

    void setGender(AOGender gender);

    int getBirthYear();

    void setBirthYear(int birthYear);
}
