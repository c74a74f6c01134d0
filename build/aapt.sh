#!/bin/bash
# Unpacks the AARs that Maven copied to $1/aar (classes into the build, resources to link),
# then compiles src/main/res and the manifest with Debian's aapt into R (for every package) and $1/resources.ap_.
set -e
out=$1; base=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aar; classes=$out/classes; rdir=$out/generated-sources/r
mkdir -p "$classes" "$rdir"
resargs=(); pkgs=com.nortetec.redhat
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
    # Debian's aapt reads <id name=".."/> only as <item type="id" name=".."/>
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd "$classes" && unzip -qo "$jar" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*'); done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
# test-only AARs (Robolectric's): classes for the tests
mkdir -p "$out/test-classes"
for aar in "$aars"/test/*.aar; do
  [ -e "$aar" ] && unzip -p "$aar" classes.jar > "${aar%.aar}.jar" && (cd "$out/test-classes" && unzip -qo "${aar%.aar}.jar" -x 'META-INF/*')
done
aapt package -f -m --auto-add-overlay -J "$rdir" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$out/resources.ap_"
