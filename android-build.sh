#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aar (their classes
# into target/classes or target/test-classes), builds R for the app and the libraries with Debian's
# aapt, and the resource apk and test_config.properties that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-x
mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
for scope in main test; do
  out=$T/classes
  [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d $out -x 'META-INF/*' || [ $? = 11 ]; fi
    done
    if [ $scope = main ] && [ -d "$d/res" ]; then
      # aapt 0.2 takes no <id> element in values, nor android:lStar (API 31).
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' -e 's#<id ([^>]*)>([^<]*)</id>#<item type="id" \1>\2</item>#g' \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
      res+=(-S "$d/res")
    fi
    if [ $scope = main ] && [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.calreren.textrecognition
PROPS
