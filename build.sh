#!/bin/sh -e
# Builds, packs the resources with R.java's ids, and tests the app.
mvn -q test-compile
M=~/.m2/repository
mkdir -p target/res/values
awk 'BEGIN{print "<resources>"} /class [a-z]+ /{t=$5} /int/{printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\" />\n",t,$4,$6} END{print "</resources>"}' src/main/java/com/sellerex/books1861/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/app.apk
unzip -p $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn test "$@"
