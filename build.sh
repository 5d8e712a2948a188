#!/bin/sh
# Builds the app with Capacitor and runs its test under Robolectric.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=target
java -jar target/ivy-2.5.2.jar -ivy ivy.xml -retrieve 'target/lib/[artifact]-[revision].[ext]'
npm ci
P=com.getcapacitor.android S=
for a in target/lib/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  mv "$d/classes.jar" "$d.jar"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  [ -d "$d/res" ] && S="$S -S $d/res"
done
sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/' target/lib/*/res/values/*.xml
mkdir -p target/gen
aapt package -f -m --auto-add-overlay --extra-packages $P -M src/main/AndroidManifest.xml \
  -I target/lib/android-all-*.jar -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets -J target/gen -F target/app.apk
rm target/gen/earth/relic/app/R.java
javac -nowarn -d target -cp "target/lib/*" $(find src/*/java $C/java target/gen -name '*.java')
java -cp "target:target/lib/*:src/test/resources" org.junit.runner.JUnitCore earth.relic.app.MainActivityTest
