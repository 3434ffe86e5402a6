#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources). Input: target/aar-files/*.aar (copied there by
# maven-dependency-plugin). Unpacks each AAR, puts its classes.jar + libs/*.jar classes into target/classes,
# runs Debian's aapt over src/main/res + every AAR res/, writes R.java (app + one per library package)
# and the resource apk, and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] \
  || { echo "aar-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T=target; APP_PKG=com.lantabex.soullove
rm -rf $T/aars $T/generated-sources/r; mkdir -p $T/aars $T/classes $T/generated-sources/r $T/generated-test-resources/robolectric/com/android/tools
RES=(); PKGS=(); : > $T/aars/R-names.txt
# androidx.* last: androidx core/coordinatorlayout 1.0.0 repeat the resources of their support-28 twins, and
# aapt1 rejects the repeat ("Attribute fontStyle already defined with incompatible format"); an androidx AAR whose
# R.txt names (its own + its deps') all occur in the R.txt of the other AARs gets no -S; its package still gets an R.
for aar in $(ls $T/aar-files/*.aar | grep -v /androidx) $(ls $T/aar-files/*.aar | grep /androidx); do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qqo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" >/dev/null || [ $? = 11 ]   # 11 = some pattern matched nothing
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' >/dev/null || [ $? = 11 ]; }
  done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  awk '{print $2, $3}' "$d/R.txt" | sort -u > "$d/names"
  if [[ $d != $T/aars/androidx.* ]] || [ -n "$(comm -23 "$d/names" $T/aars/R-names.txt)" ]; then
    RES+=(-S "$d/res"); sort -u -o $T/aars/R-names.txt $T/aars/R-names.txt "$d/names"
  else echo "aar-res.sh: res of $(basename "$d") repeats resources already included: no -S"; fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
echo "aar-res.sh: ${#PKGS[@]} AARs with res; --extra-packages $EXTRA"
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${RES[@]}" \
  --extra-packages "$EXTRA" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
set +x
cat > $T/generated-test-resources/robolectric/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
EOP
